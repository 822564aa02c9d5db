DO $$ BEGIN 
IF NOT EXISTS (SELECT 1 FROM pg_roles WHERE rolname = 'registropp') THEN 
CREATE ROLE registropp LOGIN PASSWORD 'registropp'; 
END IF; 
END $$; 
